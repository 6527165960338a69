/*
 * An empty interface carrying app.lang.Annotation; TextInputView implements it.
 */
package app.textinput;

@app.lang.Annotation
public interface TextInputHandler {}
