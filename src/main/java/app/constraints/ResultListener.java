package app.constraints;

import route.RouteInfo;

/** Receives route information together with a constraint result. */
public interface ResultListener {
    void onResult(RouteInfo routeInfo, ConstraintResult constraintResult);
}
