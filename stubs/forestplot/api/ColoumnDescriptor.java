/*
 * Stand-in for the maker's forest plot library (forestplot.api), which is not served by any
 * registry: only the members this module and its start call. The drawing of the plot is not rebuilt.
 */
package forestplot.api;

import java.util.function.Function;

/**
 * A text column shown beside the plot: its title, and the cell it shows for a row.
 */
public class ColoumnDescriptor {

    private final String title;
    private final Function<IForestPlotRow, String> cell;

    public ColoumnDescriptor(String title, Function<IForestPlotRow, String> cell) {
        this.title = title;
        this.cell = cell;
    }

    public String getTitle() {
        return title;
    }

    public String getValue(IForestPlotRow row) {
        return cell.apply(row);
    }
}
