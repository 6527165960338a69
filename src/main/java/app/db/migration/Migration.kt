package app.db.migration

import roomdb.OpenCallback

/**
 * The open callback under the name SmartDatabaseMigration extends: it creates, checks and opens
 * a database's tables ([OpenCallback]); it is not a migration between two versions.
 */
abstract class Migration(
    version: Int,
    identityHash: String,
    legacyIdentityHash: String,
) : OpenCallback(version, identityHash, legacyIdentityHash)
