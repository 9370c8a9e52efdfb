/*
 * Stand-in for the maker's forest plot library (forestplot.api), which is not served by any
 * registry: only the members this module and its start call. The drawing of the plot is not rebuilt.
 */
package forestplot.api;

import java.io.Serializable;

/**
 * The plot's display settings, saved with each source. The drawing that reads them is not rebuilt,
 * so none is held here.
 */
public class VisualizerBean implements Serializable {
}
