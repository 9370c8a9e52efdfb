/*
 * Stand-in for the maker's forest plot library (forestplot.api), which is not served by any
 * registry: only the members this module and its start call. The drawing of the plot is not rebuilt.
 */
package forestplot.api;

/**
 * The axis of a forest plot. Each scale is built from the plot's input, and refuses it when a
 * value can't be shown on it.
 */
public interface IScale {
}
