/*
 * A function object that accepts any list, including an empty one, and does nothing.
 */
package app.textinput

object EditCommandsListener: (List<*>) -> Unit {

    override fun invoke(value: List<*>) {
    }

}
