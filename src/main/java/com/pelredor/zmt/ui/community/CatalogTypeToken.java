/*
 * Gives Gson the full generic type List<CatalogBean> for parsing the cached catalog JSON.
 */
package com.pelredor.zmt.ui.community;

import com.google.gson.reflect.TypeToken;
import com.pelredor.zmt.bean.CatalogBean;

import java.util.List;

final class CatalogTypeToken extends TypeToken<List<CatalogBean>> {
}
