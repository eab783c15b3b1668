/*
 * Serves category data to the UI as a flow of ViewState values. It reads a local cache first; when
 * the cache is empty it fetches a blog page, parses JSON embedded in its post body and caches the
 * result. The private helpers each derive one part of CategoryMappedEntity from the same list of
 * groups: the matching category, the selected group without that category, and the items of all
 * other groups. Connection and parse failures become Error states, while cancellation is rethrown
 * so the flow ends normally.
 */
package com.prisanex.app.data.repo.category

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prisanex.app.data.local.db.dao.CategoryDao
import com.prisanex.app.data.local.pref.ConfigPref
import com.prisanex.app.data.remote.response.BloggerCategoryBodyRes
import com.prisanex.app.data.remote.service.CategoryAPIService
import com.prisanex.app.domain.entity.CategoryEntity
import com.prisanex.app.domain.entity.CategoryGroupEntity
import com.prisanex.app.domain.entity.CategoryMappedEntity
import com.prisanex.app.share.core.ViewState
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.jsoup.Jsoup

class CategoryRepoImpl(
    private val service: CategoryAPIService,
    private val dao: CategoryDao,
    private val config: ConfigPref
) : CategoryRepo {

    /**
     * A non-empty cache is used as is and is not refreshed by this method, and Loading(true) is
     * emitted only on the network path.
     */
    override fun getCategory(category: String, group: String): Flow<ViewState<CategoryMappedEntity>> = flow {
        try {
            val cache = dao.getCategories()

            if (cache.isNotEmpty()) {
                val firstMap = getCategory(cache, category)
                val currMap = getCategoryGroup(cache, group, category)
                val others = getCategoriesExceptGroup(cache, group)

                emit(ViewState.Loading(false))
                emit(ViewState.Success(CategoryMappedEntity(firstMap, currMap, others)))
            } else {
                emit(ViewState.Loading(true))

                // Fall back to the default categories page when no URL is configured
                val url = config.getAppConfig()?.categoriesURL ?: "https://blog-host.example/2024/08/categories.html"

                val res = getCategoriesFromBlogger(url)
                // The list is saved before mapping, so a later call with a different category or
                // group is served from the cache rather than the network.
                dao.saveCacheCategory(res)

                val firstMap = getCategory(res, category)
                val currMap = getCategoryGroup(res, group, category)
                val others = getCategoriesExceptGroup(res, group)

                emit(ViewState.Loading(false))
                emit(ViewState.Success(CategoryMappedEntity(firstMap, currMap, others)))
            }

        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException map to the same generic message, while the
            // last catch passes the original exception through unchanged.
            e.printStackTrace()
            emit(ViewState.Loading(isLoading = false))
            emit(ViewState.Error(Throwable("Failed connect to server")))
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            emit(ViewState.Loading(isLoading = false))
            emit(ViewState.Error(Throwable("Failed connect to server")))
        } catch (e: CancellationException) {
            // A collector that stops early (first, take) or is cancelled ends the flow here.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ViewState.Loading(isLoading = false))
            emit(ViewState.Error(e))
        }
    }

    override suspend fun getCategoriesFromBlogger(url: String): List<CategoryGroupEntity> {
        val response = service.getCategoriesFromBlogger(url)

        if (response.isSuccessful) {
            // The JSON is taken as the visible text of the element that carries all three classes
            // post-body, entry-content and float-container, so it must be written as plain text in
            // the post.
            val doc = Jsoup.parse(response.body()?.string().toString()).select(".post-body.entry-content.float-container").text()
            // Gson returns null for empty input, which leads to the "Empty Body" branch. Malformed
            // JSON throws instead and reaches the caller's generic catch.
            val body = Gson().fromJson<BloggerCategoryBodyRes>(doc, object : TypeToken<BloggerCategoryBodyRes>(){}.type)

            if (body != null){
                return body.categories.map { it.toEntity() }
            } else throw Exception("Empty Body")
        } else throw Exception("Network Error")
    }

    /**
     * This is a linear search in which the first match wins, so duplicate names in later groups
     * are ignored. For example, with groups A[x, y] and B[y], the category "y" returns A's y.
     */
    private fun getCategory(categoryGroups: List<CategoryGroupEntity>, category: String): CategoryEntity? {
        categoryGroups.forEach { categoryGroup ->
            categoryGroup.groups.forEach { group ->
                if (group.name == category) {
                    return group
                }
            }
        }

        return null
    }

    /**
     * Returns a copy of the first group with that name, with the selected category removed so it
     * is not listed twice. It returns null when no group matches.
     */
    private fun getCategoryGroup(categoryGroups: List<CategoryGroupEntity>, group: String, category: String): CategoryGroupEntity? {
        categoryGroups.forEach { categoryGroup ->
            if (categoryGroup.name == group) {
                val groups = categoryGroup.groups.filter { nestedGroup ->
                    nestedGroup.name != category
                }

                return categoryGroup.copy(groups = groups)
            }
        }

        return null
    }

    /**
     * Flattens two levels, so every category in every other group contributes its items. For
     * example, with A[x(items 1, 2)] and B[y(items 3)], the group "A" gives [3].
     */
    private fun getCategoriesExceptGroup(categoryGroups: List<CategoryGroupEntity>, group: String): List<CategoryEntity.CategoryItemEntity> {
        return categoryGroups.filter { categoryGroup ->
            categoryGroup.name != group
        }.flatMap { categoryGroup ->
            categoryGroup.groups.flatMap {
                // Here categoryGroup is the inner CategoryEntity, shadowing the outer lambda's
                // parameter.
                categoryGroup -> categoryGroup.items
            }
        }
    }
}
