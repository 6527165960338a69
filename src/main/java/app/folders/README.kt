/**
 * The restored and backup folders' click and callback handlers. The first commit's handlers are
 * merged decompiled classes (app.dialog.FragmentClickListener, app.click.ClickRouter,
 * app.detail.ClickDispatcher, app.dispatch2.ModuleLambda ...): one class per shape whose `kind`
 * picks a case of one screen, next to cases of many other screens and of ad SDK internals, so they
 * stay out of the build until every screen they name builds. Each class here has the name and the
 * kinds of such a class for the folder screens only, doing what those cases do; the folder
 * screens' import lines point here.
 */
package app.folders
