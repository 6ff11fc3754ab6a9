/*
 * Counts the Finishing INFORM reports sent to the auctioneer and prints each one with its sender's
 * name. It exits the JVM with status 0 once the count equals the number of bidders in the
 * auctioneer's list. The template takes only these messages, so other messages stay in the queue.
 */
package fr.syrodor.tp.auctioneer.behaviours;

import fr.syrodor.tp.auctioneer.AuctioneerAgent;

import jade.core.behaviours.CyclicBehaviour;
import jade.lang.acl.ACLMessage;
import jade.lang.acl.MessageTemplate;

public class ReceiveFinishingBehaviour extends CyclicBehaviour {

    // Bidders that have reported
    private int reports = 0;

    @Override
    public void action() {
        MessageTemplate template = MessageTemplate.and(MessageTemplate.MatchConversationId("Finishing"),
                MessageTemplate.MatchPerformative(ACLMessage.INFORM));

        ACLMessage msg = myAgent.receive(template);
        if (msg == null) {
            // Suspends the behaviour until a new message arrives in the agent's queue.
            block();
            return;
        }

        System.out.println(msg.getSender().getLocalName() + ": " + msg.getContent());

        // Every bidder has reported: end the program
        if (++reports == ((AuctioneerAgent)myAgent).getBidderList().length)
            System.exit(0);
    }
}
