/*
 * Reaches the app's Compose resources: the nested objects are namespaces that names such as
 * Res.string.reading_pen hang from, and both functions resolve a relative path under this
 * package's composeResources folder.
 */
package net.soltazo.nvp.ui.ui.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  public object array

  public object drawable

  public object font

  public object plurals

  public object string

  /**
   * Suspends while reading; "files/a.bin" becomes
   * composeResources/net.soltazo.nvp.ui.ui.generated.resources/files/a.bin.
   */
  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/net.soltazo.nvp.ui.ui.generated.resources/" + path)

  @OptIn(InternalResourceApi::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/net.soltazo.nvp.ui.ui.generated.resources/" + path)
}
