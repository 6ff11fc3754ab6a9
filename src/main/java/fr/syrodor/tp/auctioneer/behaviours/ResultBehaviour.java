/*
 * Closes one auction round. The auctioneer computes the winner and the price. The winner gets the
 * price in a "Winner" INFORM, and every other listed bidder gets an empty "Loser" INFORM. A shared
 * launcher counter then decides whether the auctioneer is reset and another good is announced.
 */
package fr.syrodor.tp.auctioneer.behaviours;

import fr.syrodor.tp.Launcher;
import fr.syrodor.tp.auctioneer.AuctioneerAgent;

import jade.core.AID;
import jade.core.behaviours.OneShotBehaviour;
import jade.domain.FIPAAgentManagement.DFAgentDescription;
import jade.lang.acl.ACLMessage;

public class ResultBehaviour extends OneShotBehaviour {

    @Override
    public void action() {
    	
		AuctioneerAgent auctioneer = ((AuctioneerAgent)myAgent);
		
		AID winner = auctioneer.computeWinner();
			
		Double amount = auctioneer.computePrice();

    	//Send Bids Result
		ACLMessage msg = new ACLMessage(ACLMessage.INFORM);
		msg.setConversationId("Winner");
		msg.setPerformative(ACLMessage.INFORM);
		msg.setContent(amount.toString());
		msg.addReceiver(winner);
		myAgent.send(msg);
		
		// A fresh message is built so the winner is not left among the receivers.
		msg = new ACLMessage(ACLMessage.INFORM);
		for (DFAgentDescription descriptor: auctioneer.getBidderList()) 
			if(!descriptor.getName().equals(winner))
				msg.addReceiver(descriptor.getName());
		
		msg.setConversationId("Loser");
		msg.setPerformative(ACLMessage.INFORM);
		myAgent.send(msg);
		
		// Once the counter reaches 1000, no follow-up behaviour is added, so the auctions stop
		// after this round.
		if( Launcher.getCounter() < 1000) {
			// Increment the counter, reinitialize the auctioneer and launch the next good definition
			Launcher.setCounter(Launcher.getCounter()+1);
			auctioneer.reinitialize();
			myAgent.addBehaviour(new GoodDefinitionBehaviour());
		}
		
    }

}
