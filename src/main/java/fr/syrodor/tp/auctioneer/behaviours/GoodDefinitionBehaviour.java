package fr.syrodor.tp.auctioneer.behaviours;

import fr.syrodor.tp.auctioneer.AuctioneerAgent;
import fr.syrodor.tp.good.Good;

import jade.core.behaviours.OneShotBehaviour;
import jade.domain.FIPAAgentManagement.DFAgentDescription;
import jade.lang.acl.ACLMessage;

/**
 * One auction round: announces a fresh good to every bidder found at setup, then starts collecting
 * their bids.
 */
public class GoodDefinitionBehaviour extends OneShotBehaviour {
    
    
    @Override
    public void action() {
        
        // The good's toString() is the whole description the bidders receive.
        Good good = new Good();
        
        // Create an ACL message to be send to bidders
        ACLMessage msg = new ACLMessage(ACLMessage.INFORM);
        msg.setConversationId("GoodDescription");
        
        // Set message content : Description of the good
        msg.setContent(good.toString()); // good description
        msg.setPerformative(ACLMessage.INFORM);
        
        // Send the message
        for (DFAgentDescription descriptor: ((AuctioneerAgent)myAgent).getBidderList())
        	msg.addReceiver(descriptor.getName());
        // A single message goes to all bidders at once.
        myAgent.send(msg);
        
        // Add Receive bid Behaviour
        myAgent.addBehaviour(new ReceiveBidBehaviour());
    
    }    
}
