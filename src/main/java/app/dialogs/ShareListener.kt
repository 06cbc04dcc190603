/*
 * Callbacks for the two actions offered by ShareQrCodeDialog.
 */
package app.dialogs

interface ShareListener {
    fun share()
    fun save()
}
