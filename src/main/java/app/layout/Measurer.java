/*
 * Component that measures a LayoutOwner under SizeSpec constraints and a long key.
 */
package app.layout;

import measure.MeasureResult;
import measure.SizeSpec;

public interface Measurer extends Component {

    /**
     * Measures the owned layout.
     */
    MeasureResult measure(LayoutOwner measurer, SizeSpec constraints, long floatKey);
}
