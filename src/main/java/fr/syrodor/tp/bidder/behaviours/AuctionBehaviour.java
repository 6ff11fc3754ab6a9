package fr.syrodor.tp.bidder.behaviours;

import fr.syrodor.tp.Launcher;

import jade.core.behaviours.CyclicBehaviour;
import jade.lang.acl.ACLMessage;

public class AuctionBehaviour extends CyclicBehaviour {

    private int wins = 0;
    private double gain = 0;
    private double valuation;
    private boolean lastRound = false;

    @Override
    public void action() {
        ACLMessage msg = myAgent.receive();
        if (msg == null) {
            block();
            return;
        }

        if (msg.getConversationId().equals("GoodDescription")) {
            // Private valuation: the good's value times a random factor between 0.5 and 1.5
            valuation = Double.parseDouble(msg.getContent()) * (0.5 + Math.random());
            // The counter cannot change before this bid is in
            lastRound = Launcher.getCounter() >= 1000;

            ACLMessage bid = new ACLMessage(ACLMessage.PROPOSE);
            bid.setConversationId("Bid");
            bid.setContent(Double.toString(valuation));
            bid.addReceiver(msg.getSender());
            myAgent.send(bid);
            return;
        }

        // Winner or Loser
        if (msg.getConversationId().equals("Winner")) {
            wins++;
            gain += valuation - Double.parseDouble(msg.getContent());
        }

        // After the last result, report to the auctioneer
        if (lastRound) {
            ACLMessage report = new ACLMessage(ACLMessage.INFORM);
            report.setConversationId("Finishing");
            report.setContent(String.format("%d wins, gain %.1f", wins, gain));
            report.addReceiver(msg.getSender());
            myAgent.send(report);
        }
    }
}
