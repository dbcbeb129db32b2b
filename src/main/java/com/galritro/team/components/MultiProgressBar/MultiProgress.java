/*
 * Immutable id and maximum for one MultiProgressBar segment; selectProgress finds segments by this
 * id, and getInstance is the only way to create one.
 */
package com.galritro.team.components.MultiProgressBar;

public class MultiProgress {
    private final int max;
    private final int id;

    private MultiProgress(int id, int max) {
        this.max = max;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getMax() {
        return max;
    }

    public static MultiProgress getInstance(int id, int max) {
        return new MultiProgress(id, max);
    }
}
