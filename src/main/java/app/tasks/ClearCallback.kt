package app.tasks

import database.SqlDatabase

/** The write task AddressDaoImpl.clear runs with [kind] 3: it deletes the server addresses. */
class ClearCallback(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (p1 as SqlDatabase).prepare("DELETE FROM AddressData").use { it.step() }
        return Unit
    }
}
