/*
 * Registers four repositories with Koin, binding each interface to its implementation so that any
 * request for ConfigRepo, ImageRepo, CategoryRepo or FavoriteRepo receives one shared instance per
 * container. Each builder resolves its DAOs, preferences and API services from definitions
 * declared elsewhere, so those modules must be loaded in the same Koin start as this one.
 */
package com.prisanex.app.share.di

import com.prisanex.app.data.local.db.dao.CategoryDao
import com.prisanex.app.data.local.db.dao.FavoriteDao
import com.prisanex.app.data.local.db.dao.ImageCacheDao
import com.prisanex.app.data.local.pref.ConfigPref
import com.prisanex.app.data.remote.service.CategoryAPIService
import com.prisanex.app.data.remote.service.ConfigAPIService
import com.prisanex.app.data.remote.service.ImageAPIService
import com.prisanex.app.data.repo.category.CategoryRepo
import com.prisanex.app.data.repo.category.CategoryRepoImpl
import com.prisanex.app.data.repo.config.ConfigRepo
import com.prisanex.app.data.repo.config.ConfigRepoImpl
import com.prisanex.app.data.repo.favorite.FavoriteRepo
import com.prisanex.app.data.repo.favorite.FavoriteRepoImpl
import com.prisanex.app.data.repo.image.ImageRepo
import com.prisanex.app.data.repo.image.ImageRepoImpl
import org.koin.dsl.module

val repoModules = module {
	// single builds lazily on first request, so a missing ConfigPref or ConfigAPIService
	// definition fails only when ConfigRepo is first resolved.
	single<ConfigRepo> { ConfigRepoImpl(get<ConfigPref>(), get<ConfigAPIService>()) }
	single<ImageRepo> { ImageRepoImpl(get<ImageCacheDao>(), get<ImageAPIService>()) }
	single<CategoryRepo> {
		CategoryRepoImpl(
			service = get<CategoryAPIService>(),
			dao = get<CategoryDao>(),
			config = get<ConfigPref>()
		)
	}
	single<FavoriteRepo> { FavoriteRepoImpl(get<FavoriteDao>()) }
}
