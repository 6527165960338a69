/*
 * An empty final class that carries only the app.lang.Annotation marker.
 */
package app.textinput;

@app.lang.Annotation
public final class InputFlags {}
