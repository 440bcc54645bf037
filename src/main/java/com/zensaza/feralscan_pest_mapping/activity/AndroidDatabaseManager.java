package com.zensaza.feralscan_pest_mapping.activity;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.database.NGTFeralScanDatabase;

import java.util.ArrayList;

/**
 * Test-mode view of the local database, opened from the pending screen's menu. It lists the
 * tables, shows the rows of the chosen table and runs a typed query, showing its rows or its
 * error message. Every query goes through NGTFeralScanDatabase.getData.
 */
public class AndroidDatabaseManager extends AppCompatActivity {

    private NGTFeralScanDatabase database;
    private TextView message;
    private TableLayout rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pending_database_manager);
        setTitle(R.string.pending_db_title);

        database = new NGTFeralScanDatabase(this);
        message = (TextView) findViewById(R.id.pending_db_message);
        rows = (TableLayout) findViewById(R.id.pending_db_rows);
        final EditText query = (EditText) findViewById(R.id.pending_db_query);
        Spinner tables = (Spinner) findViewById(R.id.pending_db_tables);

        final ArrayList<String> tableNames = new ArrayList<>();
        Cursor cursor = database.getData("SELECT name FROM sqlite_master WHERE type = 'table' ORDER BY name").get(0);
        // getData leaves a non-empty result on its first row.
        if (cursor != null) {
            do {
                tableNames.add(cursor.getString(0));
            } while (cursor.moveToNext());
            cursor.close();
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, tableNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tables.setAdapter(adapter);
        tables.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A table name cannot be a bound parameter, so it is quoted as an identifier.
                String table = tableNames.get(position).replace("\"", "\"\"");
                showResult(database.getData("SELECT * FROM \"" + table + "\""));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        findViewById(R.id.pending_db_run).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResult(database.getData(query.getText().toString()));
            }
        });
    }

    /**
     * Shows getData's status message ("Success" or the error) and, when the query returned rows,
     * a header of column names followed by one table row per result row.
     */
    private void showResult(ArrayList<Cursor> result) {
        rows.removeAllViews();

        Cursor status = result.get(1);
        if (status != null) {
            if (status.moveToFirst()) {
                message.setText(status.getString(0));
            }
            status.close();
        }

        Cursor cursor = result.get(0);
        if (cursor != null) {
            TableRow header = new TableRow(this);
            for (String column : cursor.getColumnNames()) {
                TextView cell = newCell(column);
                cell.setTypeface(Typeface.DEFAULT_BOLD);
                header.addView(cell);
            }
            rows.addView(header);

            cursor.moveToFirst();
            do {
                TableRow row = new TableRow(this);
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    String value;
                    if (cursor.getType(i) == Cursor.FIELD_TYPE_BLOB) {
                        value = "(blob)";
                    } else if (cursor.isNull(i)) {
                        value = "";
                    } else {
                        value = cursor.getString(i);
                    }
                    row.addView(newCell(value));
                }
                rows.addView(row);
            } while (cursor.moveToNext());
            cursor.close();
        }
    }

    private TextView newCell(String text) {
        TextView cell = new TextView(this);
        cell.setText(text);
        cell.setPadding(8, 4, 8, 4);
        return cell;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        database.closeDatabase();
    }
}
