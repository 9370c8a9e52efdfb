/*
 * Stand-in for the maker's forest plot library (forestplot.api), which is not served by any
 * registry: only the members this module and its start call. The drawing of the plot is not rebuilt.
 */
package forestplot.api;

import formattazione.numeri.MyNumberFormatter;

import java.util.List;
import java.util.function.Function;

/**
 * The usual sets of text columns, their numbers written by the given formatter.
 */
public class ColoumnDescripotrsFactory {

    public static List<ColoumnDescriptor> generateEffectSizePlotterDescriptors(MyNumberFormatter f) {
        return List.of(new ColoumnDescriptor("Study", IForestPlotRow::getName),
                number("ES", f, IForestPlotRow::getEffectSize),
                number("Lower limit", f, IForestPlotRow::getLowerLimit),
                number("Upper limit", f, IForestPlotRow::getUpperLimit),
                number("N", f, IForestPlotRow::getSampleSize));
    }

    public static List<ColoumnDescriptor> generateStandardMetaAnalisyDescriptors(MyNumberFormatter f) {
        return List.of(new ColoumnDescriptor("Study", IForestPlotRow::getName),
                number("ES", f, IForestPlotRow::getEffectSize),
                number("Lower limit", f, IForestPlotRow::getLowerLimit),
                number("Upper limit", f, IForestPlotRow::getUpperLimit),
                number("p", f, IForestPlotRow::getPValue),
                number("Weight", f, IForestPlotRow::getWeight),
                number("N", f, IForestPlotRow::getSampleSize));
    }

    /** A column of numbers; a missing number is an empty cell. */
    private static ColoumnDescriptor number(String title, MyNumberFormatter f, Function<IForestPlotRow, ? extends Number> value) {
        return new ColoumnDescriptor(title, row -> {
            Number v = value.apply(row);
            return v == null ? "" : f.formatInLang(v.doubleValue());
        });
    }
}
