package viewWin;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Pannello che mostra un albero. La sottoclasse crea la radice e l'albero con createTree.
 */
public abstract class AbstractTreePane extends JPanel
{
  protected DefaultMutableTreeNode rootNode;
  protected DefaultTreeModel treeModel;
  protected JTree tree;
  protected JScrollPane scrollPane;

  /**
   * Crea l'albero sulla radice e ne imposta treeModel.
   */
  protected abstract JTree createTree();

  /**
   * Aggiunge un figlio in fondo a quelli del padre.
   * @param visibile se vero l'albero scorre fino a mostrare il nuovo nodo
   * @return il nuovo nodo
   */
  public DefaultMutableTreeNode addObject(DefaultMutableTreeNode padre, Object figlio, boolean visibile)
  {
    DefaultMutableTreeNode nodo=new DefaultMutableTreeNode(figlio);
    treeModel.insertNodeInto(nodo,padre,padre.getChildCount());
    if(visibile)
      tree.scrollPathToVisible(new TreePath(nodo.getPath()));
    return nodo;
  }
}
