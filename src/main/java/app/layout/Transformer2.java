/*
 * Component that maps a FailureDispatchTask and an untyped value to an object.
 */
package app.layout;

import unit.FailureDispatchTask;

public interface Transformer2 extends Component {

    Object apply(FailureDispatchTask dispatchTask, Object layoutBits);
}
