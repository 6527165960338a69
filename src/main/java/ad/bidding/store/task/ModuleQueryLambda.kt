package ad.bidding.store.task

import app.core2.MediaRecord
import database.SqlDatabase

/**
 * The database case of app.photo.flow.ModuleQueryLambda that AddressDaoImpl.get runs, kind 4: the
 * stored server addresses, or null.
 */
class ModuleQueryLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        require(kind == 4) { "no database task of kind $kind" }
        val statement = (value as SqlDatabase).query("SELECT `AddressData`.`uid` AS `uid`, `AddressData`.`urlLog` AS `urlLog`, `AddressData`.`urlAttribution` AS `urlAttribution`, `AddressData`.`urlPrivacy` AS `urlPrivacy`, `AddressData`.`urlTerms` AS `urlTerms`, `AddressData`.`urlFeedback` AS `urlFeedback`, `AddressData`.`urlConfig` AS `urlConfig`, `AddressData`.`urlFcm` AS `urlFcm`, `AddressData`.`urlCustomBidding` AS `urlCustomBidding`, `AddressData`.`urlDisplayAd` AS `urlDisplayAd`, `AddressData`.`urlWinAd` AS `urlWinAd`, `AddressData`.`urlCloudConfig` AS `urlCloudConfig` FROM AddressData")
        try {
            return if (statement.step()) {
                MediaRecord(
                    statement.getLong(0),
                    statement.getText(1),
                    statement.getText(2),
                    statement.getText(3),
                    statement.getText(4),
                    statement.getText(5),
                    statement.getText(6),
                    statement.getText(7),
                    statement.getText(8),
                    statement.getText(9),
                    statement.getText(10),
                    statement.getText(11),
                )
            } else {
                null
            }
        } finally {
            statement.close()
        }
    }
}
