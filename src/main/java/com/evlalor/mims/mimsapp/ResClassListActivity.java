/*
 * Shows the server's class list as a selectable tree and returns the chosen class IDs and names to
 * the caller. initData reads the incoming extras and calls Search, which fetches the list through
 * RestService2 and then builds the tree with LoadTreeNode. LoadTreeNode and fillFolder record each
 * created node in mMap by ClassID. The confirm button walks mMap for selected nodes. Both the
 * confirm and back buttons finish with RESULT_CLASS and the extras classid and classname.
 */
package com.evlalor.mims.mimsapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.Model.SYST_Class;
import com.evlalor.mims.mimsapp.holder.ArrowExpandSelectableHeaderHolder;
import com.evlalor.mims.mimsapp.holder.IconTreeItemHolder;
import com.evlalor.mims.mimsapp.holder.SelectableItemHolder;
import com.evlalor.mims.mimsapp.util.StringUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResClassListActivity extends BaseActivity implements TreeNode.TreeNodeClickListener {
    public  RestService2 restService=null;
    public MyApplication myApp;
    public static int REQUEST_CODE=58;
    public static int RESULT_CLASS=2;
    public String mClassID="";
    public String mClassName="";
    private String mClassType="";
    private TextInputEditText et_Key;
    private TreeNode root;
    private AndroidTreeView tView;

    /**
     * Maps each ClassID to the tree node built for it, and the first node for an ID wins. Being a
     * TreeMap, it iterates keys in ascending string order, which the confirm button relies on.
     */
    private TreeMap<String,TreeNode> mMap=new TreeMap<>();
    /**
     * Flat class list from the server; once it is non-empty, Search reuses it instead of fetching
     * again.
     */
    private List<SYST_Class> mClassList=new ArrayList<>();
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
    }
    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("选择类别");
        tvRight.setText("确定");
        tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvRight.setVisibility(View.VISIBLE);
        myApp=(MyApplication)getApplication();
        // The classid, classname and classtype extras come from the caller; classtype is passed on
        // to the server query.
        mClassID=this.getIntent().getStringExtra("classid");
        mClassName=this.getIntent().getStringExtra("classname");
        if(Common.isEmpty(mClassName)){
            mClassName="全部";
        }
        mClassType=this.getIntent().getStringExtra("classtype");
        et_Key=(TextInputEditText)findViewById(R.id.et_Key);
        et_Key.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String strKey=s.toString();
                // Clearing the field triggers no search, so the tree keeps its current content.
                if(Common.isEmpty(strKey)){
                    return;
                }
                Search(mClassType,strKey);
            }
        });
        // Initial load with an empty key.
        Search(mClassType,"");
    }

    /**
     * Rebuilds the whole tree from mClassList. Clearing the container and mMap drops any earlier
     * selection. Each class whose FClassID is empty per Common.isEmpty becomes a top-level node,
     * which fillFolder then fills.
     */
    public  void LoadTreeNode() {
        final ViewGroup containerView = (ViewGroup) findViewById(R.id.container);
        containerView.removeAllViews();
        mMap.clear();
        root = TreeNode.root();
        for (SYST_Class item : this.mClassList) {

            String classId="";
            if(Common.isEmpty(item.FClassID)) {
                TreeNode parent =  new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_sd_storage, item.ClassName))
                        .setViewHolder(new ArrowExpandSelectableHeaderHolder(this));
                classId=item.ClassID;
                // The node is registered before fillFolder because fillFolder finds the parent's
                // ID through mMap. With a repeated ClassID the later node is not registered, so
                // fillFolder finds no ID for it and leaves it without children.
                if(!mMap.containsKey(classId)){
                    mMap.put(classId,parent);
                }
                parent=fillFolder(parent);
                root.addChild(parent);

            }
        }
        // Selection mode gives each node its own selected flag, which the confirm button reads
        // through mMap.
        tView = new AndroidTreeView(this, root);
        tView.setDefaultAnimation(true);
        tView.setSelectionModeEnabled(true);
        tView.setUse2dScroll(true);
        tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
        tView.setDefaultNodeClickListener(this);
        tView.setDefaultViewHolder(ArrowExpandSelectableHeaderHolder.class);
        containerView.addView(tView.getView());
    }

    /**
     * Reverse lookup of mMap that compares by reference rather than equals and scans every entry;
     * it returns an empty string for a node that was never registered.
     */
    private String getClassId(TreeNode item){
        Set<Map.Entry<String,TreeNode>> set = mMap.entrySet();
        TreeNode curNode=null;
        String key;
        for(Map.Entry<String,TreeNode> entry:set){
            curNode=entry.getValue();
            if(curNode==item){
                key=entry.getKey();
                return key;
            }
        }
        return "";
    }
    /**
     * True when any class in mClassList names classID as its FClassID; this decides whether
     * fillFolder makes a leaf or a folder.
     */
    private boolean HasChild(String classID){
        boolean has=false;
        Iterator<SYST_Class> it=this.mClassList.iterator();
        SYST_Class curItem;
        while (it.hasNext()){
            curItem=(SYST_Class) it.next();
            if(classID.equals(curItem.FClassID)){
                has=true;
                break;
            }
        }
        return  has;
    }
    /**
     * Adds as a child every class whose FClassID equals the parent's ID, and recurses into those
     * that have children of their own. The parent must already be in mMap, or it is returned
     * unchanged. Example: for parent 01 with classes 0101 (no children) and 0102 (parent of
     * 010201), 0101 becomes a selectable leaf and 0102 becomes a folder holding 010201.
     */
    private TreeNode fillFolder(TreeNode parent) {
        Iterator<SYST_Class> it=this.mClassList.iterator();
        SYST_Class curItem;
        TreeNode node;

        String id=getClassId(parent);
        if(Common.isEmpty(id)){
            return parent;
        }

        while (it.hasNext()){
            curItem=(SYST_Class) it.next();
            if(id.equals(curItem.FClassID)){
                String curItemID=curItem.ClassID;
                if(!HasChild(curItemID))
                {
                    node= new TreeNode(curItem.ClassName)
                            .setViewHolder(new SelectableItemHolder(this));
                    // The node is registered so the confirm button can see it; a repeated ClassID
                    // keeps the first node.
                    if(!mMap.containsKey(curItemID)){
                        mMap.put(curItemID,node);
                    }

                }
                else
                {
                    node= new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_folder, curItem.ClassName))
                            .setViewHolder(new ArrowExpandSelectableHeaderHolder(this));
                    if(!mMap.containsKey(curItemID)){
                        // The node must be in mMap before the recursive call, since fillFolder
                        // finds its ID through getClassId.
                        mMap.put(curItemID,node);
                    }
                    fillFolder(node);
                }
                parent.addChild(node);
            }
        }
        return parent;
    }



    /**
     * Once mClassList holds any class, this only rebuilds the tree from it. So classType and
     * strKey reach the server only while the list is empty.
     */
    public void Search(String classType,String strKey){
        if(this.mClassList!=null&&this.mClassList.size()>0){
            LoadTreeNode();
            return;
        }
        restService = new RestService2(MyApplication.getServerUrl(),MyApplication.getTicket());
        restService.getService().getClassList(MyApplication.getBaseName()
                ,classType,strKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SYST_Class>>() {
                               @Override
                               public void onError(Throwable e) {
                                   String strMsg="查询失败";
                                   // Falls back to the fixed failure text when the error carries
                                   // no message; the tree is left as it was.
                                   if(e!=null&&e.getMessage()!=null){
                                       strMsg=e.getMessage();
                                   }
                                   Toast toast = Toast.makeText(ResClassListActivity.this, strMsg
                                           , Toast.LENGTH_LONG);
                                   toast.show();
                               }
                               @Override
                               public void onNext(List<SYST_Class> data) {
                                    // Storing the list here also makes later Search calls reuse
                                    // it.
                                    mClassList=data;
                                    LoadTreeNode();
                               }
                               @Override
                               public void onCompleted() {

                               }
                           }
                );
    }
    @Override
    public void onClick(TreeNode node, Object value) {
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_res_class_list;
    }

    @OnClick({R.id.tv_back, R.id.rl_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                // Back reports an empty classid together with the same all label used as the
                // default name.
                Intent data=new Intent();
                data.putExtra("classid","");
                data.putExtra("classname","全部");
                setResult(ResClassListActivity.RESULT_CLASS,data);
                ResClassListActivity.this.finish();
                break;
            case R.id.tv_Right:
                Intent intent=new Intent();
                Set<Map.Entry<String,TreeNode>> set = mMap.entrySet();
                TreeNode curNode=null;
                String key;
                List<String> list=new ArrayList<>();
                List<String> list1=new ArrayList<>();
                boolean isCurMatch=false;
                // Iteration follows ascending key order, so a key always comes after any selected
                // key that is a prefix of it. Example: with 01 and 0102 both selected, 01 is added
                // first and 0102 is skipped because it starts with 01; a selected 02 is kept.
                for(Map.Entry<String,TreeNode> entry:set){
                    curNode=entry.getValue();
                    if(curNode.isSelected()){
                        key=entry.getKey();
                        isCurMatch=false;
                        // skip keys nested under an already chosen class
                        for (String subKey : list) {
                            if (key.startsWith(subKey)){
                                isCurMatch=true;
                                break;
                            }
                        }
                        if(!isCurMatch){
                            list.add(key);
                            // Adds the name of every class in mClassList that has this ClassID, in
                            // list order.
                            for (SYST_Class item : this.mClassList) {
                                if(key.equals(item.ClassID)){
                                    list1.add(item.ClassName);
                                }
                            }
                        }
                    }
                }
                // With nothing selected, the toast is shown and the activity stays open.
                if(list.size()==0){
                    ToastUtils.showLong(this,"请选择分类");
                    break;
                }
                // IDs and names are each joined with commas through StringUtils.listToString.
                mClassID= StringUtils.listToString(list,',');
                mClassName= StringUtils.listToString(list1,',');
                intent.putExtra("classid",mClassID);
                intent.putExtra("classname",mClassName);
                setResult(ResClassListActivity.RESULT_CLASS,intent);
                ResClassListActivity.this.finish();
                break;
        }
    }
}
