/*
 * An empty final class with no fields, methods or behaviour of its own.
 */
package net.soltazo.nvp.app;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NvpApplication_ComponentTreeDeps {
}
