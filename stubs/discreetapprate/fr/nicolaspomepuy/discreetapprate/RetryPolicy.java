// Stand-in for fr.nicolaspomepuy.discreetapprate.RetryPolicy of DiscreetAppRate, which no registry
// serves. Only the policy the app uses.
package fr.nicolaspomepuy.discreetapprate;

public enum RetryPolicy {
    /**
     * After the n-th prompt was closed, the next one comes once the launch count reaches
     * (n + 1) times the initial launch count.
     */
    INCREMENTAL
}
