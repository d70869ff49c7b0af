/*
 * Pages a fixed list of fragments, each with a title from titleList at the same index, which must
 * be at least as long as listFragments. getItem adds the position and title to the fragment's
 * arguments. Pages are never destroyed, and POSITION_NONE makes every page count as changed when
 * the data set changes.
 */
package com.tallafen.banmacang.adapter

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

@Suppress("DEPRECATION")
class FragmentListAdapter(fm: FragmentManager, var listFragments: List<Fragment>, private val titleList: List<String>) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // The existing arguments bundle is reused when present, so values already put there are
        // kept next to position and space_name.
        listFragments[position].arguments = (listFragments[position].arguments ?: Bundle()).apply {
            putInt("position", position)
            putString("space_name", titleList[position])
        }
        return listFragments[position]
    }

    override fun getCount(): Int {
        return listFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titleList[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Pages are intentionally never destroyed
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
