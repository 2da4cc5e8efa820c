package jcsame;

/**
 * The same-lottery-odds analysis of a past match; the hit-rate list only checks that it is there
 * (the page loads the analysis by the match id).
 */
public final class JcSameInfo {
}
