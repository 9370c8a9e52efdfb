package galretix.api;

import forestplot.api.IScale;
import forestplot.api.PlotInputData;
import forestplot.api.ScaleDataInputErrorException;

import java.io.OutputStream;

/**
 * A source of effect sizes: it is edited in its own panel, gives the input of a forest plot and
 * saves itself.
 */
public interface IEffectSizeSource {

    /**
     * @return a new instance of the panel that edits this source
     */
    AEffectSizeEditorPanel getEditor();

    /**
     * Builds the plot's input from the source's rows, and the scale it is shown on.
     *
     * @throws ScaleDataInputErrorException when a value can't be shown on the chosen scale
     */
    PlotInputData getPlotInputData() throws ScaleDataInputErrorException;

    /**
     * @return the display name of this kind of source
     */
    String getEffectSizeTypeName();

    /**
     * @return the scale built by the last getPlotInputData
     */
    IScale getScale();

    /**
     * Writes this source to the stream, which is closed afterwards.
     */
    void saveToStream(OutputStream os);
}
