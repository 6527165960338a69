package sdk.config;

/** The show callbacks of an ad under the name one caller uses: {@link DismissCallback}. */
@SuppressWarnings("rawtypes")
public interface DismissCallback2 extends DismissCallback {
}
