/*
 * Shows a paged list of cards for one shop id passed in the "id" argument. `initView` hides the
 * bonus view, sets up the adapter and asks for page 1. Later pages come through `onLoadMore`,
 * which registers via the adapter's item action listener. On the first page, the bonus view is
 * removed from the layout when records exist, and it keeps its space but stays hidden when the
 * list is empty.
 */
package com.lanlazo.shenye.module.main.paradise

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.BaseListAdapter
import app.api.equitycard.ShopApi
import app.card.list.CardListAdapter
import thread.ThreadUtils
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentShopParadiseBinding
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

class ParadiseShopNFRFragment : BaseFragment<FragmentShopParadiseBinding>(), BaseListAdapter.ItemActionListener {
    private var adapter: CardListAdapter? = null

    /**
     * Set from the "id" argument, which `newInstance` supplies, and sent as the shop id of each
     * request.
     */
    var cardId = ""
    var page = 1

    override fun onLoadMore() {
        page++
        loadCards()
    }

    override fun initView() {
        requireArguments().getString("id")?.let {
            cardId = it
        }
        // INVISIBLE keeps the view's space until the first page shows whether there are records.
        binding.bonus.visibility=View.INVISIBLE
        initRecycler()
        loadCards()
    }

    fun loadCards() {
        val listener = object : OnHttpResponseListener<BaseListBean<CardBean>> {
            override fun onSuccess(bean: ResponseDataBean<BaseListBean<CardBean>>?) {
                ThreadUtils.runOnUiThread {
                    if (bean != null) {
                        val result = bean.result
                        if (result != null) {
                            val threeRecords = result.records
                            if (threeRecords != null) {
                                // Ten or more records keep load-more on. For example, if page 3
                                // returns 4 records they are appended and paging stops.
                                adapter?.setLoadMoreEnabled(threeRecords.size >= 10)
                                if (page == 1) {
                                    adapter?.setData(threeRecords)
                                    if(threeRecords.isNotEmpty()){
                                        binding.bonus.visibility=View.GONE
                                    }else{
                                        binding.bonus.visibility=View.INVISIBLE
                                    }
                                } else {
                                    if (threeRecords.size > 0) {
                                        adapter?.addData(threeRecords)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A failed first page clears the list. A failed later page takes `page` back one step,
            // so the next `onLoadMore` asks for the same page again.
            override fun onFailure(bean: ResponseDataBean<BaseListBean<CardBean>>?) {
                ThreadUtils.runOnUiThread {
                    if (page == 1) {
                        adapter?.setData(null)
                    } else {
                        page--
                    }
                }
            }
        }
        val activity = ShopApi()
        activity.getParadiseShopNfrListV2(listener, page, shopId = cardId)
    }

    fun initRecycler() {
        adapter = CardListAdapter(
            requireContext(), LinearLayoutManager(requireContext()), true
        )
        binding.recyclerView.addOnScrollListener(adapter!!.scrollListener)
        binding.recyclerView.layoutManager = adapter!!.layoutManager

        binding.recyclerView.adapter = adapter
        adapter?.activity = requireActivity()
        adapter?.setLoadMoreEnabled(false)
        adapter?.setItemActionListener(this)
        adapter?.setData(null)

    }

    companion object {
        /**
         * Puts the id under "id", the key `initView` reads, so the fragment can be created again
         * from its arguments.
         */
        fun newInstance(id:String): ParadiseShopNFRFragment {
            val args = Bundle()
            args.putString("id", id)
            val fragment =
                ParadiseShopNFRFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
