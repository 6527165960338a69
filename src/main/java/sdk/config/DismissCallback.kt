/*
 * Callbacks for a shown ad; onTrack is optional and does nothing unless overridden.
 */
package sdk.config

interface DismissCallback<Ad>{

    fun onTrack(ad: Ad, type:String, key: String){}

    fun onShow()
    fun onDismiss()


}
