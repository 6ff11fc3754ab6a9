/*
 * Prepares the auctioneer before any round. It registers the agent with the directory facilitator
 * as an "auctioneer" service, waits one second, and looks up every agent offering the "bidder"
 * service. It stores that list on the agent and starts the first good announcement, together with
 * a finishing-message receiver, only when exactly 20 bidders were found.
 */
package fr.syrodor.tp.auctioneer.behaviours;

import fr.syrodor.tp.auctioneer.AuctioneerAgent;

import jade.core.behaviours.OneShotBehaviour;
import jade.domain.DFService;
import jade.domain.FIPAAgentManagement.DFAgentDescription;
import jade.domain.FIPAAgentManagement.ServiceDescription;
import jade.domain.FIPAException;

public class SetupBehaviour extends OneShotBehaviour {
    
    
    @Override
    public void action() {
                
        // Register to yellow page
        DFAgentDescription dfd = new DFAgentDescription();
        dfd.setName(myAgent.getAID());
        
        ServiceDescription sd_register = new ServiceDescription();
        sd_register.setType("auctioneer");
        sd_register.setName(myAgent.getLocalName()+"-Third");
        dfd.addServices(sd_register);
        

        // A failed registration is only logged, and setup carries on to the bidder search.
        try {
            DFService.register(myAgent, dfd);
        } catch (FIPAException fe) {
            fe.printStackTrace();
            System.err.println("Auctioneer could not register");
        }
        
        // Search for bidders
        sd_register = new ServiceDescription();
        dfd = new DFAgentDescription();
        sd_register.setType("bidder");
        
        dfd.addServices(sd_register);
        try {
            // Bidders register on their own, so without this pause the search may find fewer than
            // 20 of them and the check below would throw.
            Thread.sleep(1000); //Wait for bidders to register
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        
        try {		    	
        	((AuctioneerAgent)myAgent).setBidderList(DFService.search(myAgent, dfd));
        	} catch (FIPAException fe) {
        	fe.printStackTrace();
        	System.err.println("Bidder Agents  could not be registered !");
        }
        		
        // Any count other than 20 throws here, so no auction behaviour is ever added.
        if (((AuctioneerAgent)myAgent).getBidderList().length != 20)
        	throw new IllegalStateException("Bidder agents missing; number of registered "+((AuctioneerAgent)myAgent).getBidderList().length );
			
        
        // Add GoodDefinitionBehaviour
        myAgent.addBehaviour(new GoodDefinitionBehaviour());

    	// Add ReceiveFinishingBehaviour (for initialization and finishing messages)
        myAgent.addBehaviour(new ReceiveFinishingBehaviour());
    }
}
