/*
 * Collects the bids for the current good. Each PROPOSE message in the "Bid" conversation is parsed
 * as a number and stored for its sender. Once the number of stored bids equals the number of
 * bidders, the result step is scheduled and collection stops.
 */
package fr.syrodor.tp.auctioneer.behaviours;

import fr.syrodor.tp.auctioneer.AuctioneerAgent;

import jade.core.behaviours.CyclicBehaviour;
import jade.lang.acl.ACLMessage;
import jade.lang.acl.MessageTemplate;

public class ReceiveBidBehaviour extends CyclicBehaviour {
    
    @Override
    public void action() {
    	//Receive Bids
    	// Template
        MessageTemplate template = MessageTemplate.and(MessageTemplate.MatchConversationId("Bid"), 
				MessageTemplate.MatchPerformative(ACLMessage.PROPOSE ));
	
        // Receive
        ACLMessage msg = myAgent.receive(template);
    
		// The receive call does not block, so null only means no matching bid has arrived yet.
		if( msg != null )
		{
            // Add the bid
			((AuctioneerAgent)myAgent).getBids().put(msg.getSender(), Double.parseDouble(msg.getContent()));

			//If all bids received
			if(((AuctioneerAgent)myAgent).getBids().size()  == ((AuctioneerAgent)myAgent).getBidderList().length){
				//Analyse the result
				myAgent.addBehaviour(new ResultBehaviour());
                myAgent.removeBehaviour(this);
			}
		}
    }

}
