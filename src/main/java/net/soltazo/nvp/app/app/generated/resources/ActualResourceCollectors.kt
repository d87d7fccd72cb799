/*
 * Exposes one read-only map per Compose resource kind (drawables, strings, string arrays, plurals,
 * fonts) as extension properties on Res, keyed by name. Each backing map is private, typed as
 * read-only Map and built lazily as an empty LinkedHashMap on first access. No code here adds
 * entries, so every property returns an empty map. If entries are added, insertion order is kept.
 */
package net.soltazo.nvp.app.app.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Lazy delegation defers creating the map until the first read of the matching property.
 */
private val drawableResources: Map<String, DrawableResource> by
    lazy { LinkedHashMap<String, DrawableResource>() }

private val stringResources: Map<String, StringResource> by
    lazy { LinkedHashMap<String, StringResource>() }

private val stringArrayResources: Map<String, StringArrayResource> by
    lazy { LinkedHashMap<String, StringArrayResource>() }

private val pluralStringResources: Map<String, PluralStringResource> by
    lazy { LinkedHashMap<String, PluralStringResource>() }

private val fontResources: Map<String, FontResource> by
    lazy { LinkedHashMap<String, FontResource>() }

/**
 * Returns the same map instance on every access.
 */
val Res.allDrawableResources: Map<String, DrawableResource>
    get() = drawableResources

val Res.allStringResources: Map<String, StringResource>
    get() = stringResources

val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = stringArrayResources

val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = pluralStringResources

val Res.allFontResources: Map<String, FontResource>
    get() = fontResources
