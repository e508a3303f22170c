package com.zenlalia.widget

import android.app.Activity
import android.app.IServiceConnection
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import android.widget.StackView
import com.zenlalia.R
import com.zenlalia.testing.AppTestSupport
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Plays the home screen's widget host for the stack widget: places widgets by sending the
 * provider the broadcasts the system sends, shows the provider's views in an AppWidgetHostView,
 * binds StackWidgetService for the collection and loads its cards through the RemoteViews
 * factory (each card taken as getViewAt returns it, as the binder copies it), and reloads them
 * when the app reports changed data. The app reaches the host through the AppWidgetManager it
 * gets from its context.
 */
class WidgetHost {

    val app = RuntimeEnvironment.getApplication()
    private val manager = HostManager(app)
    /** The home screen the widgets are placed on (their views need a window to lay out the stack). */
    private val homeScreen = LinearLayout(app).apply { orientation = LinearLayout.VERTICAL }
        .also { Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(it) }
    private val placed = mutableListOf<Int>()
    private val views = mutableMapOf<Int, RemoteViews>()
    private val adapterIntents = mutableMapOf<Int, Intent>()
    private val hostViews = mutableMapOf<Int, AppWidgetHostView>()
    private val factories = mutableMapOf<Int, RemoteViewsService.RemoteViewsFactory>()
    /** Widgets whose collection the app reported as changed since the host last loaded it. */
    private val changed = mutableSetOf<Int>()

    init {
        shadowOf(app).setSystemService(Context.APPWIDGET_SERVICE, manager)
    }

    private inner class HostManager(context: Context) : AppWidgetManager(context, null) {
        override fun updateAppWidget(appWidgetId: Int, remoteViews: RemoteViews?) {
            if (remoteViews != null) views[appWidgetId] = RemoteViews(remoteViews)
        }

        override fun updateAppWidget(appWidgetIds: IntArray, remoteViews: RemoteViews?) {
            appWidgetIds.forEach { updateAppWidget(it, remoteViews) }
        }

        override fun getAppWidgetIds(provider: ComponentName): IntArray = placed.toIntArray()

        override fun notifyAppWidgetViewDataChanged(appWidgetIds: IntArray, viewId: Int) {
            if (viewId == R.id.stackWidgetView) changed += appWidgetIds.toList()
        }

        override fun notifyAppWidgetViewDataChanged(appWidgetId: Int, viewId: Int) {
            notifyAppWidgetViewDataChanged(intArrayOf(appWidgetId), viewId)
        }

        override fun bindRemoteViewsService(context: Context, appWidgetId: Int, intent: Intent, connection: IServiceConnection, flags: Int): Boolean {
            adapterIntents[appWidgetId] = intent
            return false
        }
    }

    /** Places a widget as the system does (enabled for the first, then updated) and shows it with its cards. */
    fun place(): Int {
        val id = 40 + placed.size
        placed += id
        val provider = ComponentName(app, StackWidgetProvider::class.java)
        if (placed.size == 1) app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(provider))
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        shadowOf(Looper.getMainLooper()).idle()
        val rv = views[id] ?: throw AssertionError("the provider built no views for widget $id")
        val hostView = AppWidgetHostView(app).apply { setAppWidget(id, null) }
        homeScreen.addView(hostView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        hostView.updateAppWidget(rv)
        // applied once more onto the shown views, now below the host view, which the collection's adapter needs
        rv.reapply(app, hostView.getChildAt(0))
        hostViews[id] = hostView
        AppTestSupport.waitFor("the widget's collection service to be bound") { adapterIntents.containsKey(id) }
        loadCards(id)
        return id
    }

    /** The host view of widget [id]: header icons and the stack of cards. */
    fun view(id: Int): AppWidgetHostView = hostViews.getValue(id)

    /** Loads the cards again if the app reported changed data for [id]; tells whether it did. */
    fun reloadIfAsked(id: Int): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        if (!changed.remove(id)) return false
        loadCards(id)
        return true
    }

    private fun loadCards(id: Int) {
        changed.remove(id)
        val factory = factories.getOrPut(id) {
            Robolectric.setupService(StackWidgetService::class.java).onGetViewFactory(adapterIntents.getValue(id)).also { it.onCreate() }
        }
        factory.onDataSetChanged()
        val items = RemoteViews.RemoteCollectionItems.Builder().apply {
            for (i in 0 until factory.count) addItem(factory.getItemId(i), RemoteViews(factory.getViewAt(i)))
        }.setHasStableIds(factory.hasStableIds()).setViewTypeCount(factory.viewTypeCount).build()
        val content = view(id).getChildAt(0)
        RemoteViews(app.packageName, R.layout.widget_stack_view).apply { setRemoteAdapter(R.id.stackWidgetView, items) }
            .reapply(app, content)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The cards of widget [id] the stack has laid out (the top ones), to tap them. */
    fun cards(id: Int): List<View> {
        val stack = view(id).findViewById<StackView>(R.id.stackWidgetView)
        return (0 until stack.childCount).map { stack.getChildAt(it) }
            .filter { it is ViewGroup && it.childCount > 0 && it.visibility == View.VISIBLE }
    }

    /** Every shown text of each card of widget [id], in the factory's order, as the host's adapter builds them. */
    fun cardTexts(id: Int): List<List<String>> {
        val stack = view(id).findViewById<StackView>(R.id.stackWidgetView)
        val adapter = stack.adapter ?: return emptyList()
        return (0 until adapter.count).map { AppTestSupport.shownTexts(adapter.getView(it, null, stack)) }
    }

    /** The view with [viewId] inside [card] (card views hide their ids from findViewById). */
    fun inCard(card: View, viewId: Int): View = all(card).firstOrNull { it.id == viewId }
        ?: throw AssertionError("no view ${app.resources.getResourceEntryName(viewId)} on the card")

    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
