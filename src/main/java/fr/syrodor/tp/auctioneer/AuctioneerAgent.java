/*
 * Holds the auctioneer's state: the bidder descriptions to wait for and the bids of the current
 * round, keyed by sender. From the bids it computes the round's winner and price. getBids returns
 * the live map, so callers add bids straight into it, as the tests do.
 */
package fr.syrodor.tp.auctioneer;

import fr.syrodor.tp.auctioneer.behaviours.SetupBehaviour;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jade.core.AID;
import jade.core.Agent;
import jade.domain.FIPAAgentManagement.DFAgentDescription;

public class AuctioneerAgent extends Agent {

    /**
     * Null until setBidderList is called; ReceiveFinishingBehaviour uses its length as the number
     * of reports to wait for.
     */
    private DFAgentDescription[] bidderList;

    // Bids of the current round
    private Map<AID, Double> bids = new HashMap<>();

    @Override
    protected void setup() {
        addBehaviour(new SetupBehaviour());
    }

    public DFAgentDescription[] getBidderList() {
        return bidderList;
    }

    public void setBidderList(DFAgentDescription[] bidderList) {
        this.bidderList = bidderList;
    }

    public Map<AID, Double> getBids() {
        return bids;
    }

    // The highest bid wins
    public AID computeWinner() {
        // An empty map makes Collections.max throw NoSuchElementException.
        return Collections.max(bids.entrySet(), Map.Entry.comparingByValue()).getKey();
    }

    // Third-price sealed-bid auction: the winner pays the third-highest bid
    public Double computePrice() {
        List<Double> amounts = new ArrayList<>(bids.values());
        amounts.sort(Collections.reverseOrder());
        // Index 2 of the descending list is the third-highest, and equal bids count separately;
        // for example, bids 9, 7, 5 and 3 give 5. Fewer than three bids make get throw
        // IndexOutOfBoundsException.
        return amounts.get(2);
    }

    // Clear the bids for the next round
    public void reinitialize() {
        bids.clear();
    }
}
