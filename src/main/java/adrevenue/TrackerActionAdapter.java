/*
 * Kotlin two-argument function that takes attribution data and a no-argument callback, hands both
 * to the owning TaskScheduler's dispatcher and returns Unit.
 */
package adrevenue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.attribution.AttributionData;
import app.events2.TaskScheduler;

public final class TrackerActionAdapter implements Function2 {

    public final int mode;
    public final TaskScheduler owner;

    public TrackerActionAdapter(TaskScheduler owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        int mode = this.mode;
        AttributionData attributionData = (AttributionData) param1;
        Function0 function0 = (Function0) param2;
        switch (mode) {
            case 0:
                this.owner.dispatcher.dispatch(attributionData, function0);
                return Unit.INSTANCE;
            default:
                this.owner.dispatcher.dispatch(attributionData, function0);
                return Unit.INSTANCE;
        }
    }
}
