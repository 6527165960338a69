/*
 * One function class whose behaviour is chosen by kind. Kind 0 builds a new FallbackFactory and
 * kind 1 builds a new AdSdkFacade, both ignoring their arguments. Any other kind acts as a fold
 * step over coroutine context elements, with obj as the running value and obj2 as the element.
 */
package app.photo.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import app.ads3.AdSdkFacade;
import org.koin.core.scope.Scope;
import fallback.FallbackFactory;
import org.koin.core.parameter.ParametersHolder;
import kotlinx.coroutines.ThreadContextElement;

public final class ProviderFactory implements Function2 {

    public final int kind;

    public ProviderFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Scope v = (Scope) obj;
                ParametersHolder args = (ParametersHolder) obj2;
                return new FallbackFactory(0);
            case 1:
                Scope v2 = (Scope) obj;
                ParametersHolder args2 = (ParametersHolder) obj2;
                return new AdSdkFacade();
            // For a ThreadContextElement, the running count in obj is read, defaulting to 1 when
            // obj is not an Integer. A count of 0 is replaced by the element itself; otherwise the
            // count grows by one, so 2 becomes 3 and a non-Integer becomes 2. Other elements pass
            // obj through unchanged.
            default:
                Integer num;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                if (element instanceof ThreadContextElement) {
                    if (obj instanceof Integer) {
                        num = (Integer) obj;
                    } else {
                        num = null;
                    }
                    int intValue;
                    if (num != null) {
                        intValue = num.intValue();
                    } else {
                        intValue = 1;
                    }
                    Object obj3;
                    if (intValue == 0) {
                        obj3 = element;
                    } else {
                        obj3 = Integer.valueOf(intValue + 1);
                    }
                    return obj3;
                }
                return obj;
        }
    }
}
