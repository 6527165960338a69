/*
 * A function object that throws NullPointerException for every action it receives. Its Nothing
 * return type means it never returns normally.
 */
package app.textinput

object ImeOptionsListener: (ImeAction) -> Nothing {

    override fun invoke(action: ImeAction): Nothing {
        throw NullPointerException()
    }
}
