/*
 * Component that receives node changes, with an attach hook doing nothing by default.
 */
package app.layout;

public interface LayoutListener extends Component {

    default void onAttach() {}

    void onNodeChanged(NodeChange node);
}
