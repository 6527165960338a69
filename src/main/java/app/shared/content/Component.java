package app.shared.content;

public interface Component extends app.layout.Component {

    default Slot defaultSlot() {
        return EmptyState.INSTANCE;
    }
}
