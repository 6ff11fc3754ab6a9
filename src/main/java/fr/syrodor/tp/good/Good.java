package fr.syrodor.tp.good;

public class Good {

    // Each good draws its value at random
    private final double value = Math.random() * 1000;

    @Override
    public String toString() {
        return Double.toString(value);
    }
}
