/*
 * Starts a JADE main container in this JVM, creates twenty bidder agents and then one auctioneer
 * in it, and holds a static round counter that the agents read and write through getCounter and
 * setCounter. The field is volatile because each JADE agent runs on its own thread.
 */
package fr.syrodor.tp;

import fr.syrodor.tp.auctioneer.AuctioneerAgent;
import fr.syrodor.tp.bidder.BidderAgent;

import jade.core.ProfileImpl;
import jade.core.Runtime;
import jade.wrapper.AgentContainer;
import jade.wrapper.StaleProxyException;

public class Launcher {

    // Shared round counter: round 1 is the first one
    private static volatile int counter = 1;

    public static int getCounter() {
        return counter;
    }

    public static void setCounter(int counter) {
        Launcher.counter = counter;
    }

    public static void main(String[] args) throws StaleProxyException {
        // The default profile makes this the main container.
        AgentContainer container = Runtime.instance().createMainContainer(new ProfileImpl());

        // Bidders first: the auctioneer gives them one second to register
        for (int i = 1; i <= 20; i++)
            container.createNewAgent("bidder" + i, BidderAgent.class.getName(), null).start();

        container.createNewAgent("auctioneer", AuctioneerAgent.class.getName(), null).start();
    }
}
