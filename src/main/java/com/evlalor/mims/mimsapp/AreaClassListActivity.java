/*
 * Lets the user pick an area class from a tree and hands its id and name back to the calling
 * screen. initData builds the REST client and starts getAreaClassList. That method fetches the
 * classes on an io thread and builds the tree on the main thread. Each class whose state is true
 * becomes a level-0 root, and loopAdd recursively appends the classes whose parent id matches.
 * classIdByNode links every tree node id to its server class id. The OK button reads the adapter's
 * selected row from that map, and each back path returns empty strings.
 */
package com.evlalor.mims.mimsapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.Model.SYST_AreaClass;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AreaClassListActivity extends BaseActivity {
    /**
     * Every exit, whether a selection or a cancel, uses this same result code, so a caller tells
     * them apart by whether "classid" is empty.
     */
    public static int RESULT_CODE = 45;

    public MyApplication myApp;
    public RestService2 restService;
    private List<SYST_AreaClass> mAreaClass = new ArrayList<>();
    /**
     * Keyed by the node id taken from NodeIndex; filled while the tree is built and read only by
     * the OK handler.
     */
    private Map<Integer, String> classIdByNode = new HashMap<>();
    /**
     * Kept so onDestroy can unsubscribe and stop a late response from reaching this screen's
     * views.
     */
    private Subscription areaClassSubscription;

    private ListView treeview;
    private Button mOK;
    private TreeViewAdapter treeViewAdapter;
    /**
     * Static, so the counter keeps rising across instances of this screen; node ids stay distinct
     * but do not restart at zero.
     */
    private static int NodeIndex;
    /**
     * Root nodes only.
     */
    private ArrayList<Element> elements;
    /**
     * Every node in depth-first order: each root is followed at once by its whole subtree.
     */
    private ArrayList<Element> elementsData;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    @Override
    protected int initContentView() {
        return R.layout.activity_area_class_list;
    }

    @Override
    protected void initData() throws ParseException {

        mainTitle.setText("区域列表");

        myApp = (MyApplication) getApplication();
        // Must exist before getAreaClassList runs on the next statement, which uses it
        // immediately.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        // The result is delivered through the main-thread scheduler, so onNext runs after initData
        // returns and after treeview below is assigned.
        getAreaClassList();
        //获取对象
        treeview = findViewById(R.id.treeview);
        mOK = (Button) findViewById(R.id.btn_OK);
        mOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter stays null until a response arrives, so OK pressed before that, or
                // after a failed request, only shows the toast.
                if (treeViewAdapter == null) {
                    Toast.makeText(getApplicationContext(), "请选择项目", Toast.LENGTH_LONG).show();
                    return;
                }
                // -1 means no row is selected.
                int selPosition = treeViewAdapter.getSelectItem();
                if (selPosition == -1) {
                    Toast.makeText(getApplicationContext(), "请选择项目", Toast.LENGTH_LONG).show();
                    return;
                }
                Element element = (Element) treeViewAdapter.getItem(selPosition);
                if (element == null) {
                    Toast.makeText(getApplicationContext(), "请选择项目", Toast.LENGTH_LONG).show();
                    return;
                }

                String mString = element.getContentText();
                // The id is looked up by the selected node, so classes sharing a name stay distinct.
                String classid = classIdByNode.get(element.getId());

                Intent intent = new Intent();
                intent.putExtra("classid", classid);
                intent.putExtra("classname", mString);
                AreaClassListActivity.this.setResult(RESULT_CODE, intent);

                AreaClassListActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Null only if no request was started; unsubscribing drops any pending result.
        if (areaClassSubscription != null) areaClassSubscription.unsubscribe();
        super.onDestroy();
    }

    private void getAreaClassList() {
        areaClassSubscription = restService.getService().getAreaClassList(MyApplication.getBaseName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SYST_AreaClass>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = "查询失败";
                        // Falls back to the generic failure text when the error carries no
                        // message.
                        if (e != null && e.getMessage() != null) msg = e.getMessage();
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<SYST_AreaClass> myClasses) {
                        mAreaClass = myClasses;

                        elements = new ArrayList<Element>();
                        elementsData = new ArrayList<Element>();
                        for (SYST_AreaClass systc : mAreaClass) {
                            // Only state-true classes start a root; loopAdd adds descendants
                            // whatever their state.
                            if (systc.isState()) {

                                boolean hasChild = hasChild(mAreaClass, systc.getClassID());
                                // A parent id of -1 marks a root; the node id comes from the
                                // shared counter before it increments.
                                Element temp = new Element(systc.getClassName(), 0, NodeIndex++, -1, hasChild, false);
                                classIdByNode.put(temp.getId(), systc.getClassID());
                                elements.add(temp);
                                elementsData.add(temp);

                                // Example: root A gets node id 0, its child B gets id 1 at level 1
                                // with parent 0, and B's child C gets id 2 at level 2 with parent
                                // 1; the next root then gets id 3.
                                loopAdd(mAreaClass, systc.getClassID(), 1, temp.getId());
                            }
                        }

                        LayoutInflater inflater = (LayoutInflater) AreaClassListActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        //创建ListView适配器
                        treeViewAdapter = new TreeViewAdapter(elements, elementsData, inflater);
                        //添加事件
                        TreeViewItemClickListener itemClickListener = new TreeViewItemClickListener(treeViewAdapter);
                        treeview.setAdapter(treeViewAdapter);
                        treeview.setOnItemClickListener(itemClickListener);
                    }
                });
    }

    /**
     * Linear scan for any class whose parent id equals id, so building the whole tree costs about
     * n squared comparisons.
     */
    private boolean hasChild(List<SYST_AreaClass> list, String id) {
        for (SYST_AreaClass systc : list) {
            if (systc.getFClassID().equals(id))
                return true;
        }
        return false;
    }

    /**
     * Depth-first: for each class whose parent is id, appends a node at this level under node pid,
     * then recurses one level deeper. These nodes go only into elementsData, never into elements.
     * The parent links are expected to form a tree; the recursion depth equals the tree's depth.
     */
    private void loopAdd(List<SYST_AreaClass> list, String id, int level, int pid) {
        for (SYST_AreaClass systc : list) {
            if (systc.getFClassID().equals(id)) {
                boolean hasChild = hasChild(list, systc.getClassID());
                Element temp = new Element(systc.getClassName(), level, NodeIndex++, pid, hasChild, true);
                classIdByNode.put(temp.getId(), systc.getClassID());
                elementsData.add(temp);

                loopAdd(list, systc.getClassID(), level + 1, temp.getId());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button cancels the same way the back views do: empty id and name.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent();
            intent.putExtra("classid", "");
            intent.putExtra("classname", "");
            AreaClassListActivity.this.setResult(RESULT_CODE, intent);

            AreaClassListActivity.this.finish();

        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.rl_back, R.id.tv_back})
    public void onViewClicked(View view) {
        // Both back ids fall through to one shared branch.
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:    Intent intent = new Intent();
                intent.putExtra("classid", "");
                intent.putExtra("classname", "");
                AreaClassListActivity.this.setResult(RESULT_CODE, intent);

                AreaClassListActivity.this.finish();
                break;
        }
    }
}
