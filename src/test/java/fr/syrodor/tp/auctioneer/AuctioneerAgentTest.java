/*
 * Checks the auction arithmetic on a bare AuctioneerAgent with no running platform, filling its
 * bids map directly.
 */
package fr.syrodor.tp.auctioneer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import jade.core.AID;

import org.junit.Test;

public class AuctioneerAgentTest {

    @Test
    public void highestBidWinsAtThirdHighestPrice() {
        AuctioneerAgent auctioneer = new AuctioneerAgent();
        AID winner = new AID("b", AID.ISGUID);
        auctioneer.getBids().put(new AID("a", AID.ISGUID), 5.0);
        auctioneer.getBids().put(winner, 9.0);
        auctioneer.getBids().put(new AID("c", AID.ISGUID), 7.0);
        auctioneer.getBids().put(new AID("d", AID.ISGUID), 3.0);

        assertEquals(winner, auctioneer.computeWinner());
        // Sorted in descending order, the bids are 9, 7, 5 and 3, so the price is the
        // third-highest, 5.
        assertEquals(5.0, auctioneer.computePrice(), 0);

        auctioneer.reinitialize();
        assertTrue(auctioneer.getBids().isEmpty());
    }
}
