/*
 * Declares two boolean checks that a component answers for a FailureDispatchTask, canShowAd and
 * isBlocked.
 */
package pelratia;

import app.layout.Component;

public interface PelraTia extends Component {
    boolean canShowAd(FailureDispatchTask failureDispatchTask);

    boolean isBlocked(FailureDispatchTask failureDispatchTask);
}
