/*
 * Registers each bidder in the JADE yellow pages under service type "bidder", with a service name
 * built from the agent's local name, and then adds AuctionBehaviour so the agent answers auction
 * messages.
 */
package fr.syrodor.tp.bidder;

import fr.syrodor.tp.bidder.behaviours.AuctionBehaviour;

import jade.core.Agent;
import jade.domain.DFService;
import jade.domain.FIPAAgentManagement.DFAgentDescription;
import jade.domain.FIPAAgentManagement.ServiceDescription;
import jade.domain.FIPAException;

public class BidderAgent extends Agent {

    @Override
    protected void setup() {
        // Register to yellow page
        DFAgentDescription dfd = new DFAgentDescription();
        dfd.setName(getAID());

        ServiceDescription sd = new ServiceDescription();
        sd.setType("bidder");
        sd.setName(getLocalName() + "-bidder");
        dfd.addServices(sd);

        try {
            DFService.register(this, dfd);
        } catch (FIPAException fe) {
            fe.printStackTrace();
            System.err.println("Bidder could not register");
        }

        // This runs even when registration fails, so the agent still runs but is not listed.
        addBehaviour(new AuctionBehaviour());
    }
}
