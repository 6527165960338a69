package tasks

import database.SqlDatabase

/** The write task ConversionDao.reset runs with [kind] 2: it deletes the conversion settings. */
class LanguageSaveAction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (p1 as SqlDatabase).prepare("DELETE FROM Conversion").use { it.step() }
        return Unit
    }
}
