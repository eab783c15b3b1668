/*
 * Registers five view models with Koin, each built by resolving its repositories from the
 * container when a screen first asks for it.
 */
package com.prisanex.app.share.di

import com.prisanex.app.activity.category.CategoryVM
import com.prisanex.app.activity.detail.DetailVM
import com.prisanex.app.activity.favorite.FavoriteVM
import com.prisanex.app.activity.main.MainVM
import com.prisanex.app.share.bottom_sheet.menu.MenuVM
import com.prisanex.app.data.repo.category.CategoryRepo
import com.prisanex.app.data.repo.config.ConfigRepo
import com.prisanex.app.data.repo.favorite.FavoriteRepo
import com.prisanex.app.data.repo.image.ImageRepo
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each get here needs its repository type registered in a module started alongside this one, or
 * resolution throws when the view model is created.
 */
val vmModules = module {
    viewModel {
        MainVM(get<ImageRepo>(), get<ConfigRepo>(), get<CategoryRepo>())
    }
    viewModel {
        CategoryVM(get<ImageRepo>(), get<ConfigRepo>())
    }
    viewModel {
        DetailVM(get<ImageRepo>(), get<FavoriteRepo>(), get<ConfigRepo>())
    }
    viewModel {
        MenuVM(get<ConfigRepo>())
    }
    viewModel {
        FavoriteVM(get<FavoriteRepo>(), get<ConfigRepo>())
    }
}
