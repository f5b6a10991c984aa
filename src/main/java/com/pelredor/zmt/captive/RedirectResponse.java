/*
 * An empty type with no fields or methods; it carries nothing.
 */
package com.pelredor.zmt.captive;

public class RedirectResponse {
}
