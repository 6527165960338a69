package app.layout;

import modifier.Modifier;

/**
 * Contract for components that expose a descriptor.
 */
public interface Component {

    /**
     * Returns the descriptor of this component.
     */
    Modifier.Descriptor getDescriptor();
}
